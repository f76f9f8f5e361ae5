/*
 * Builds a recommendation and ad list from the properties file at Global.RECOMMEND_CONFIG_PATH.
 * Each key is a numeric id, and each value is a pipe-separated line: game name, icon, ad name,
 * percent, description and store URL. Entries are sorted by id, parsed into RecommendBean objects,
 * filtered to those that are ads, and then picked at random weighted by percent.
 */
package com.alromex.common.utils;

import com.badlogic.gdx.math.MathUtils;
import com.alromex.common.Global;
import com.alromex.common.entity.RecommendBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class RecommendUtil {

	public static List<RecommendBean> getRecommendList() {
		PropertiesReader reader = PropertiesReader
				.getInstance(Global.RECOMMEND_CONFIG_PATH);
		Properties properties = reader.getProperties();
		Set<?> keys = properties.keySet();
		List<Integer> idList = new ArrayList<Integer>();
		for (Object o : keys) {
			// Every key must be an integer, or parseInt throws and no list is returned.
			idList.add(Integer.parseInt(o.toString()));
		}
		// Sorting as numbers puts id 10 after id 2, which sorting as text would not.
		Collections.sort(idList);
		List<RecommendBean> recommendBeanList = new ArrayList<RecommendBean>();
		for (Integer id : idList) {
			String line = properties.getProperty(String.valueOf(id));
			RecommendBean bean = toRecommendBean(line);
			if (null != bean) {
				recommendBeanList.add(bean);
			}
		}
		return recommendBeanList;
	}

	public static List<RecommendBean> getAdList() {
		List<RecommendBean> ret = new ArrayList<RecommendBean>();
		List<RecommendBean> list = getRecommendList();
		for (RecommendBean bean : list) {
			if (null != bean.getAdName() && !"".equals(bean.getAdName())) {
				// An entry whose ad name is set but whose percent is 0 is left out of the ad list.
				if (0 != bean.getPercent()) {
					ret.add(bean);
				}
			}
		}
		return ret;
	}

	public static RecommendBean getRandomRecommendBean() {
		List<RecommendBean> list = getAdList();
		List<RecommendBean> tempList = new ArrayList<RecommendBean>();
		for (RecommendBean bean : list) {
			int percent = bean.getPercent();
			if (0 < percent) {
				// Adds each ad percent times: ads with 3 and 1 give a four-item list, picked 75%
				// and 25% of the time.
				for (int i = 0; i < percent; i++) {
					tempList.add(bean);
				}
			}
		}
		// MathUtils.random(0, n) includes n, so size() - 1 is the last valid index.
		return tempList.get(MathUtils.random(0, tempList.size() - 1));
	}

	public static RecommendBean toRecommendBean(String line) {
		RecommendBean bean = null;
		// A blank line gives null, which getRecommendList skips.
		if (null != line && !"".equals(line.trim())) {
			// The pattern escapes the pipe, because split takes a regular expression and a bare
			// pipe would match the empty string.
			String[] arr = line.split("\\|");
			bean = new RecommendBean();
			bean.setGameName(arr[0]);
			bean.setIconName(arr[1]);
			String adName = arr[2];
			bean.setAdName(adName);
			// The percent field is parsed only when the ad name is non-blank, so non-ad entries
			// may leave it as any text.
			if (null != adName && !"".equals(adName.trim())) {
				bean.setPercent(Integer.parseInt(arr[3]));
			}
			bean.setDescription(arr[4]);
			bean.setGooglePlayUrl(arr[5]);
		}
		return bean;
	}
}

/*
 * Builds a vertical list of recommended-game rows, one per bean, each showing an icon, a name, a
 * description and the images at Global._FREE, _GO and _LINE on a 720 by 140 row. Every texture a
 * row loads goes into the shared textures array, so one dispose call on the outer group frees the
 * textures of all rows. Tapping a row opens that bean's Google Play URL.
 */
package com.alromex.common.ui.compenent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.alromex.common.Global;
import com.alromex.common.entity.RecommendBean;
import com.alromex.common.ui.actor.TextLabel;
import com.alromex.common.utils.GdxUtil;

import java.util.List;

public class MoreGameCompenent extends Group implements Disposable {
	/**
	 * The rows' textures, which dispose frees.
	 */
	Array<Texture> textures = new Array<Texture>();
	
	public MoreGameCompenent(List<RecommendBean> beans, BitmapFont nameFont, BitmapFont descFont) {
		// A null or empty list adds no rows and leaves the group at size zero.
		if (beans != null && beans.size() > 0) {
			int size = beans.size();
			for (int i = 0; i < size; i++) {
				// Beans are read back to front because scene2d's y grows upward: with three beans,
				// bean 2 sits at y 0 and bean 0 at y 280, so the first bean ends up on top.
				RecommendBean rb = beans.get(size - 1 - i);
				RecommendGameGroup rgg = new RecommendGameGroup(rb, nameFont, descFont);
				rgg.setPosition(0, i * rgg.getHeight());
				addActor(rgg);
			}
			// The height assumes each row is 140 high, the size RecommendGameGroup sets on itself.
			setSize(720, beans.size() * 140);
		}
	}
	
	@Override
	public void dispose() {
		GdxUtil.dispose(textures);
	}

	/**
	 * Not static, so it can add its textures to the enclosing instance's textures array.
	 */
	class RecommendGameGroup extends Group {
		
		public RecommendGameGroup(RecommendBean rb, BitmapFont nameFont, BitmapFont descFont) {
			String name = rb.getGameName();
			String iconName = rb.getIconName();
			String desc = rb.getDescription();
			final String url = rb.getGooglePlayUrl();
			
			// The icon file is Global.RECOMMEND_PATH followed by the bean's icon name and ".png".
			Image icon = new Image(GdxUtil.newTexture(Global.RECOMMEND_PATH + iconName + ".png", textures));
			TextLabel gameName = new TextLabel(nameFont, name);
			TextLabel gameDesc = new TextLabel(descFont, desc);
			
			icon.setSize(100, 100);
			icon.setPosition(20, 20);
			gameName.setPosition(140, 70);
			gameDesc.setPosition(140, 30);
			
			addActor(icon);
			addActor(gameName);
			addActor(gameDesc);
			
			Image free = new Image(GdxUtil.newTexture(Global._FREE, textures));
			Image go = new Image(GdxUtil.newTexture(Global._GO, textures));
			Image line = new Image(GdxUtil.newTexture(Global._LINE, textures));
			
			free.setSize(80, 30);
			free.setPosition(620, 90);
			go.setSize(25, 30);
			go.setPosition(660, 35);
			// The line image sits at the row's bottom edge.
			line.setPosition(0, 0);
			
			addActor(free);
			addActor(go);
			addActor(line);
			
			// The row size is set explicitly so the outer loop can stack rows by getHeight.
			setSize(720, 140);
			
			addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The click opens the store URL first, then lets ClickListener update its own
					// pressed and over state.
					Gdx.net.openURI(url);
					super.clicked(event, x, y);
				}
			});
		}
	}
}

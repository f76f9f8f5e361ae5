/*
 * Builds the same recommended-game list as the larger variant, laid out on 480 by 80 rows with a
 * 58-pixel icon. Rows are stacked bottom to top in reverse bean order, and every texture goes into
 * one textures array that dispose frees. Tapping a row opens the bean's Google Play URL.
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

public class SmallMoreGameCompenent extends Group implements Disposable {
	/**
	 * The rows' textures, which dispose frees.
	 */
	Array<Texture> textures = new Array<Texture>();
	
	public SmallMoreGameCompenent(List<RecommendBean> beans, BitmapFont nameFont, BitmapFont descFont) {
		// A null or empty list adds no rows and leaves the group at size zero.
		if (beans != null && beans.size() > 0) {
			int size = beans.size();
			for (int i = 0; i < size; i++) {
				// Reverse order puts the first bean at the top: with two beans, bean 1 is at y 0
				// and bean 0 at y 80.
				RecommendBean rb = beans.get(size - 1 - i);
				RecommendGameGroup rgg = new RecommendGameGroup(rb, nameFont, descFont);
				rgg.setPosition(0, i * rgg.getHeight());
				addActor(rgg);
			}
			// The total height assumes each row's own size of 480 by 80.
			setSize(480, beans.size() * 80);
		}
	}
	
	@Override
	public void dispose() {
		GdxUtil.dispose(textures);
	}

	/**
	 * Inner, not static, so it can register its textures in the outer instance's array.
	 */
	class RecommendGameGroup extends Group {
		
		public RecommendGameGroup(RecommendBean rb, BitmapFont nameFont, BitmapFont descFont) {
			String name = rb.getGameName();
			String iconName = rb.getIconName();
			String desc = rb.getDescription();
			final String url = rb.getGooglePlayUrl();
			
			Image icon = new Image(GdxUtil.newTexture(Global.RECOMMEND_PATH + iconName + ".png", textures));
			TextLabel gameName = new TextLabel(nameFont, name);
			TextLabel gameDesc = new TextLabel(descFont, desc);
			
			icon.setSize(58, 58);
			icon.setPosition(14, 14);
			gameName.setPosition(78, 40);
			gameDesc.setPosition(78, 18);
			
			addActor(icon);
			addActor(gameName);
			addActor(gameDesc);
			
			Image free = new Image(GdxUtil.newTexture(Global._FREE, textures));
			Image go = new Image(GdxUtil.newTexture(Global._GO, textures));
			Image line = new Image(GdxUtil.newTexture(Global._LINE, textures));
			
			// Unlike the larger variant, these images are not resized and keep their texture's
			// size.
			free.setPosition(425, 52);
			go.setPosition(425, 12);
			line.setPosition(0, 0);
			
			addActor(free);
			addActor(go);
			addActor(line);
			
			// The fixed row size is what the outer loop reads through getHeight to stack rows.
			setSize(480, 80);
			
			addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The URL opens before ClickListener's own click handling runs.
					Gdx.net.openURI(url);
					super.clicked(event, x, y);
				}
			});
		}
	}
}

/*
 * Creates bullets for a container, each given a randomly chosen EntityEnum constant.
 */
package com.torrinex.superman.factory;

import com.badlogic.gdx.math.MathUtils;
import com.torrinex.superman.actor.Bullet;
import com.torrinex.superman.actor.GameContainer;
import com.torrinex.superman.entity.entityEnum.EntityEnum;

public class BulletFactory {

	
	public static Bullet createBullet(GameContainer container){
		return new Bullet(container, getRandomEntityEnum());
	}
	
	/**
	 * MathUtils.random(int, int) includes both ends, so four constants yield an index from 0 to 3.
	 */
	private static EntityEnum getRandomEntityEnum(){
		
		// 0 1 ...  values.size -1
		int random = MathUtils.random(0, EntityEnum.values().length-1);
		return EntityEnum.values()[random];
	}
	
	
}

/*
 * Four constants; a random one selects each Bullet's variant.
 */
package com.torrinex.superman.entity.entityEnum;

public enum EntityEnum {
	one,
	two,
	three,
	four;
}

/*
 * Names the two screen orientations, portrait and landscape, as enum constants.
 */
package com.alromex.common.entity;

public enum ScreenType {

	portrait, landscape
}

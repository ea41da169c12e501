package com.welvorio.astropro.common;

/**
 * One cell of the sign grid: the sign's name and its picture.
 */
public class GridInfo {
	private String name;
	private int image;

	public GridInfo(String name, int image) {
		this.name = name;
		this.image = image;
	}

	public String getName() {
		return name;
	}

	public int getImage() {
		return image;
	}
}

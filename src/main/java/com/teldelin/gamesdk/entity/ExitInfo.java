/*
 * The exit prompt's picture and the page that a tap on it opens.
 */
package com.teldelin.gamesdk.entity;

public class ExitInfo {
	private String imageUrl;
	private String url;

	public ExitInfo(String imageUrl, String url) {
		this.imageUrl = imageUrl;
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getUrl() {
		return url;
	}
}

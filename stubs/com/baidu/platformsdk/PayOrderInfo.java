// Stand-in for Baidu's game SDK (not served by any registry): only what the plug-in calls.
package com.baidu.platformsdk;

public class PayOrderInfo {
	private String cooperatorOrderSerial;
	private String productName;
	private long totalPriceCent;
	private String extInfo;

	public void setCooperatorOrderSerial(String serial) {
		cooperatorOrderSerial = serial;
	}

	public String getCooperatorOrderSerial() {
		return cooperatorOrderSerial;
	}

	public void setProductName(String name) {
		productName = name;
	}

	public String getProductName() {
		return productName;
	}

	public void setTotalPriceCent(long cents) {
		totalPriceCent = cents;
	}

	public long getTotalPriceCent() {
		return totalPriceCent;
	}

	public void setExtInfo(String ext) {
		extInfo = ext;
	}
}

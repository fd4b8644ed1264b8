/*
 * Holds one payment request (order number, price in fen as a string, server id and role id), set
 * once in the constructor and returned unchanged by the getters.
 */
package com.weltania.android.bean;

/**
 * 支付信息，金额单位为分
 */
public class WeltaNiaPay {

	private String orderNum;
	private String productPrice;
	private String serverId;
	private String roleId;

	public WeltaNiaPay(String orderNum, String productPrice, String serverId, String roleId) {
		this.orderNum = orderNum;
		this.productPrice = productPrice;
		this.serverId = serverId;
		this.roleId = roleId;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public String getServerId() {
		return serverId;
	}

	public String getRoleId() {
		return roleId;
	}
}

/* Stand-in for a KTPlay reward: a type id and an amount. */
package com.ktplay.open;

public class KTRewardItem {

	private final String typeId;
	private final int value;

	public KTRewardItem(String typeId, int value) {
		this.typeId = typeId;
		this.value = value;
	}

	public String getTypeId() {
		return typeId;
	}

	public int getValue() {
		return value;
	}
}

/*
 * Holds an anchor's profile as read from JSON: name, picture, user ids, signature, gender, level,
 * mutual-fan count and wealth grade.
 */
package com.evleto.live.model;

public class AnchorInfo {

	/**
	 * The JSON key realuidx fills this id, which is kept apart from useridx.
	 */
	@com.google.gson.annotations.SerializedName("realuidx")
	private long realuIdx;

	private String myname;

	private String smallpic;

	private long useridx;

	private String signatures;

	private int gender, level;

	/**
	 * 互粉数
	 */
	@com.google.gson.annotations.SerializedName("hufan")
	private int eachFans;

	@com.google.gson.annotations.SerializedName("grade")
	private int gradeLevel;// 富豪等级

	public String getAnchorName() {
		return myname;
	}

	/**
	 * Returns the smallpic field, since no separate large picture is stored.
	 */
	public String getBigPic() {
		return smallpic;
	}

	public int getEachFans() {
		return eachFans;
	}

	public int getGender() {
		return gender;
	}

	public int getGradeLevel() {
		return gradeLevel;
	}

	public int getLevel() {
		return level;
	}

	public long getRealuIdx() {
		return realuIdx;
	}

	public String getSign() {
		return signatures;
	}

	public long getUserIdx() {
		return useridx;
	}

	/**
	 * The mutual-fan count is the only value with a setter; the others change only through
	 * deserialization.
	 */
	public void setEachFans(int eachFans) {
		this.eachFans = eachFans;

	}

}

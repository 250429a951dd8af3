/*
 * Result of one lottery draw: a title, a range type, how many joined, a count, and a list of
 * LotteryUser entries with id, avatar and nickname. toString joins these into one debug line.
 */
package com.evleto.live.model;

import java.util.List;

public class LotteryResult {
    /**
     * 标题
     */
    private String title;
    /**
     * 活动类型：1：所有人；2：守护团
     */
    private int rangeType;
    /**
     * 参加活动人数（实际参加）
     */
    private int joinNum;
    /**
     * 中奖人数
     */
    private int num;
    /**
     * 用户列表
     */
    private List<LotteryUser> users;

    public int getJoinNum() {
        return joinNum;
    }

    public int getNum() {
        return num;
    }

    public int getRangeType() {
        return rangeType;
    }

    public String getTitle() {
        return title;
    }

    public List<LotteryUser> getUsers() {
        return users;
    }

    /**
     * The users part relies on List.toString, and LotteryUser has no toString, so each entry
     * prints as its class name and hash code; a null list prints "null".
     */
    @Override
    public String toString() {
        return "LotteryResult{" +
                "title='" + title + '\'' +
                ", rangeType=" + rangeType +
                ", joinNum=" + joinNum +
                ", num=" + num +
                ", users=" + users +
                '}';
    }

    public static class LotteryUser {
        private long useridx;
        private String headpic;
        private String nickname;

        public String getHeadpic() {
            return headpic;
        }

        public String getNickname() {
            return nickname;
        }

        public long getUserIdx() {
            return useridx;
        }
    }
}

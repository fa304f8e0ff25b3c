/*
 * Holds one user's id, user_no, name, nickname, avatar, token, vip_level, VIP start and end
 * strings, an h5_pay_url and an isVipFree flag, each with a getter and setter. BaseActivity reads
 * this object from IApplication to derive its vipLevel.
 */
package com.ck.location.bean;

public class UserInfor {

    private int id;
    private String user_no;
    private String name;
    private String avatar;
    /**
     * BaseActivity adds one to this value to get its vipLevel, so a stored 0 becomes 1, and 0
     * there means no UserInfor was found.
     */
    private int vip_level;
    private String token;

    public String getAvatar() {
        return avatar;
    }

    public String getH5_pay_url() {
        return h5_pay_url;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }

    public String getUser_no() {
        return user_no;
    }

    public String getVip_end() {
        return vip_end;
    }

    public int getVip_level() {
        return vip_level;
    }

    public String getVip_start() {
        return vip_start;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setH5_pay_url(String h5_pay_url) {
        this.h5_pay_url = h5_pay_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    /**
     * Named setVipFree while the getter is isVipFree; both act on the isVipFree field.
     */
    public void setVipFree(boolean vipFree) {
        isVipFree = vipFree;
    }

    public void setVip_end(String vip_end) {
        this.vip_end = vip_end;
    }


    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public void setVip_start(String vip_start) {
        this.vip_start = vip_start;
    }

    private String vip_end;
    private String vip_start;
    private String nickname;
    /**
     * Defaults to false until setVipFree is called.
     */
    private boolean isVipFree;
    private String h5_pay_url;

    public boolean isVipFree() {
        return isVipFree;
    }


}

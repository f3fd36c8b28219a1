/*
 * A greenDAO entity whose fields become columns of the userinfo table. Every field has a getter
 * and setter, and instances come from either an empty constructor or one taking all nine values.
 */
package com.fennovia.kanyouxia.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The signed-in user as cached locally; rows are read and written by UserinfoDao.
 */
@Entity(nameInDb = "userinfo")
public class Userinfo {

    /**
     * The primary key is a primitive long, so an unset id reads as 0 rather than null.
     */
    @Id
    private long id;
    private String phone;
    /**
     * balance is a double, so amounts carry binary rounding error; for example, 0.1 + 0.2 gives
     * 0.30000000000000004, so round before showing it.
     */
    private double balance;
    private long regDate;
    private int source;
    private String realName;
    private String nickName;
    private String imgUrl;
    private String password;

    /**
     * Needed alongside the full constructor, since declaring that one removes Java's implicit
     * no-argument constructor.
     */
    public Userinfo() {
    }

    /**
     * Arguments follow field order; realName, nickName, imgUrl and password are four Strings in a
     * row, so swapping any two of them still compiles.
     */
    public Userinfo(long id, String phone, double balance, long regDate, int source, String realName,
                    String nickName, String imgUrl, String password) {
        this.id = id;
        this.phone = phone;
        this.balance = balance;
        this.regDate = regDate;
        this.source = source;
        this.realName = realName;
        this.nickName = nickName;
        this.imgUrl = imgUrl;
        this.password = password;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public long getRegDate() {
        return regDate;
    }

    public void setRegDate(long regDate) {
        this.regDate = regDate;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

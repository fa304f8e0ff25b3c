/*
 * Holds one private code string with no accessors or constructor.
 */
package com.ck.location.bean;

public class PhoneCode {
    private String code;
}

/*
 * Declares an empty type with no fields, methods or behaviour.
 */
package com.ck.location.bean;

public class Notice {
}

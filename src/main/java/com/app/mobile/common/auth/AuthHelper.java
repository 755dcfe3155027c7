package com.app.mobile.common.auth;

/**
 * The signed-in user's identity checks. It has no members.
 */
public class AuthHelper {
}

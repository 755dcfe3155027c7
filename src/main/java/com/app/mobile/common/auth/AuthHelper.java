package com.app.mobile.common.auth;

/**
 * The signed-in user's identity checks (nothing is asked of it yet).
 */
public class AuthHelper {
}

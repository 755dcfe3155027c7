package com.brameza.mobilegroup.lib_checkversion_and_update.core;

import java.util.LinkedHashMap;

/**
 * The settings of a version check; httpHeaders go on its request.
 */
public class VersionParams {
    public LinkedHashMap<String, String> httpHeaders;
}

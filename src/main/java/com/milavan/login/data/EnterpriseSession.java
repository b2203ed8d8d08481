package com.milavan.login.data;

import com.milavan.login.api.response.PersonalLoginResponse;

/**
 * An account of the courier at one company.
 */
public class EnterpriseSession extends PersonalLoginResponse {
}

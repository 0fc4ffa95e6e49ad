package com.mk.overseas.sdk.api;

/**
 * Asks the user center to refresh: 0 account, 1 deletion pending, 2 deletion withdrawn.
 */
public interface OnRefreshUserCenterUIListener {

    /**
     * type values other than 0, 1 and 2 have no meaning here.
     */
    void refreshUI(int type);
}

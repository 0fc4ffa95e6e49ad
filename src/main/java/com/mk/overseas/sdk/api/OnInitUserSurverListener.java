package com.mk.overseas.sdk.api;

/**
 * Whether the user survey is open for the role (isUserSurveyOpen).
 */
public interface OnInitUserSurverListener {

    /**
     * isOpen is a boxed Boolean; check it for null before unboxing.
     */
    void initUserSurver(Boolean isOpen);
}

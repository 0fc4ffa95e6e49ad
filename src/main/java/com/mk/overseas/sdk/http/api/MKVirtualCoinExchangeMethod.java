/*
 * Request for the virtual-coin exchange endpoint; getArgs adds nothing, so only entries put into
 * args directly are sent.
 */
package com.mk.overseas.sdk.http.api;

import java.util.HashMap;

public class MKVirtualCoinExchangeMethod extends MKApiMethod {

    public MKVirtualCoinExchangeMethod(){
        method = "/virtualcoin/exchange";
    }

    @Override
    public HashMap<String, String> getArgs() {
        return args;
    }
}

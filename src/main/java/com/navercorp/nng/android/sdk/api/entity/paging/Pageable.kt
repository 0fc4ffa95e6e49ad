package com.navercorp.nng.android.sdk.api.entity.paging

/** A response type that is mapped whole, content and paging together. */
interface Pageable

package com.netflix.mediaclient.servicemgr;

/** A request that the SDK's network client sends. */
public interface NetflixDataRequest {
}

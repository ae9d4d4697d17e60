package com.netflix.mediaclient.service.msl

import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/** A data request that travels as an MSL message. */
interface MSLRequest : NetflixDataRequest

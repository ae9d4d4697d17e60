package com.netflix.nfgsdk.internal.graphql.api

/** The SDK's GraphQL client, provided by the network agent. */
interface GraphQLRepository

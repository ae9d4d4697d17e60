/*
 * Pairs a nullable namespace with a nullable enabled flag; AppQoeConfig lists these.
 */
package model

import app.graphql.types.Namespace

data class FeatureFlag(val namespace: Namespace?, val enabled: Boolean?)

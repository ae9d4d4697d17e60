/*
 * Holds one nullable isSuccess flag from an answer.
 */
package yc

data class IsSuccessData(val isSuccess: Boolean?)

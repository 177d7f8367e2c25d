/*
 * Marker type for every value the store can dispatch and reduce.
 */
package jp.co.galnorex.cwapp.redux

interface Action

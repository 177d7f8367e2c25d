/*
 * Candidate prompt resources; each emission picks one at random.
 */
package jp.co.galnorex.cwapp.inappreview

enum class InAppReviewResource{
    KERORO_GUNSO,
    ISEKAI_OJISAN,
    DANJON_MESHI,
}

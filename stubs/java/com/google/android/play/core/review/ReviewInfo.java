// Stand-in for Play Core's com.google.android.play.core.review.ReviewInfo: the handle a review
// request returns and the review flow is launched with.
package com.google.android.play.core.review;

public class ReviewInfo {
}

// Stand-in for Play in-app review's review info (the token of one review flow).
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}

/*
 * Reads the OAuth token and secret saved in SharedPreferences and pairs them with the app's
 * consumer key and secret from string resources to build a twitter4j client. One method uses that
 * client to test the stored token, and the other posts a tweet with it. Each call builds its own
 * client, so only the preferences are shared.
 */
package com.brinetec.keya73fe5cb.social.twitter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinetec.keya73fe5cb.R;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

public class TwitterHelper {

	public static boolean isAuthorized(Context context, SharedPreferences prefs) {

		// Missing keys fall back to empty strings rather than null, so an AccessToken is still
		// built.
		String oauthAccessToken = prefs.getString("oauth_token", "");
		String oAuthAccessTokenSecret = prefs.getString("oauth_token_secret",
				"");

		AccessToken accessToken = new AccessToken(oauthAccessToken, oAuthAccessTokenSecret);

		Twitter twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer(context.getString(R.string.twitter_key),
				context.getString(R.string.twitter_secret));
		twitter.setOAuthAccessToken(accessToken);

		// A successful account settings request means the stored token is valid
		try {
			twitter.getAccountSettings();
			return true;
		} catch (TwitterException te) {
			// Any TwitterException, including a network failure, gives false, so callers cannot
			// tell a rejected token from being offline.
			return false;
		}
	}

	public static void postStatus(Context context, SharedPreferences prefs,
			String status) throws TwitterException {
		String oauthAccessToken = prefs.getString("oauth_token", "");
		String oAuthAccessTokenSecret = prefs.getString("oauth_token_secret",
				"");

		AccessToken accessToken = new AccessToken(oauthAccessToken, oAuthAccessTokenSecret);

		Twitter twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer(context.getString(R.string.twitter_key),
				context.getString(R.string.twitter_secret));
		twitter.setOAuthAccessToken(accessToken);

		// Unlike isAuthorized, failures here are not caught and reach the caller as a
		// TwitterException.
		twitter.updateStatus(status);
	}

}

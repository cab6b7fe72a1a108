/*
 * Starts a Node stub, aims twitter4j's REST calls at the address it prints, checks that
 * authorization turns true once an OAuth token and secret are stored, then posts a status and
 * expects the stub to echo it.
 */
package com.brinetec.keya73fe5cb.social.twitter;

import static org.junit.Assert.*;

import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TwitterHelperTest {

	@Test
	public void checksStoredTokenThenPosts() throws Exception {
		var stub = new ProcessBuilder("node", "stubs/twitter.js", "t0ken").start();
		var out = new Scanner(stub.getInputStream());
		try {
			// The stub's first output line must be the base URL.
			System.setProperty("twitter4j.restBaseURL", out.nextLine());
			var context = RuntimeEnvironment.getApplication();
			var prefs = context.getSharedPreferences("prefs", 0);
			assertFalse(TwitterHelper.isAuthorized(context, prefs));
			prefs.edit().putString("oauth_token", "t0ken").putString("oauth_token_secret", "s").commit();
			assertTrue(TwitterHelper.isAuthorized(context, prefs));
			TwitterHelper.postStatus(context, prefs, "Hi & bye");
		} finally {
			stub.toHandle().destroy();
		}
		// The stub's next line should be the posted text, ampersand unchanged.
		assertEquals("Hi & bye", out.nextLine());
	}
}

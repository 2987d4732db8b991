/*
 * Drives HttpClient's static request methods against the server ServerRule starts and collects
 * each outcome in a Result. send issues one request and spins the main looper until one of the
 * three callbacks has stored a value, so every test reads a settled outcome. The tests cover
 * redirecting origins through the elretia.server property, JSON failure bodies, bodies that are
 * not JSON, and the shared header set.
 */
package com.elretia.app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elretia.app.ServerRule;

import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Only the callback that fired stores a value; the other two stay null, and the assertions
     * rely on that.
     */
    static class Result extends JsonObjectResponseHandlerFailure {
        JSONObject success, failure;
        Throwable error;

        @Override public void onSuccess(JSONObject response) { success = response; }
        @Override public void onFailure(JSONObject response) { failure = response; }
        @Override public void onError(Throwable throwable) { error = throwable; }
    }

    private static Result send(Consumer<Result> request) throws InterruptedException {
        Result result = new Result();
        request.accept(result);
        ServerRule.waitUntil(() -> result.success != null || result.failure != null || result.error != null);
        return result;
    }

    @Test
    public void codeOriginsGoToTheServerAndAJsonErrorBodyReachesOnFailure() throws Exception {
        // The full URL names a public site, but the request reaches the local server because
        // elretia.server is set. With first=2 the reply holds two edges and end cursor "2".
        Result followers = send(r -> HttpClient.directGet("https://www.instagram.com/graphql/query/?query_hash=c76146de99bb02f6415203be841dd25a"
                + "&variables={\"id\":\"1001\",\"first\":2}", null, r));
        JSONObject page = followers.success.getJSONObject("data").getJSONObject("user").getJSONObject("edge_followed_by");
        assertEquals(2, page.getJSONArray("edges").length());
        assertEquals("2", page.getJSONObject("page_info").getString("end_cursor"));

        // The login answers 401 with a JSON body, so onFailure receives it with its code rather
        // than onError.
        Result login = send(r -> HttpClient.directPost("https://app-backend.example/api/users/login", null, r));
        assertEquals(401, login.failure.getInt("code"));
    }

    @Test
    public void withoutTheSettingTheCodeUrlIsUsedAndATransportErrorReachesOnError() throws Exception {
        // Clearing the property sends the request to the URL's own host. Its name lookup fails, so
        // onError gets the transport exception.
        System.clearProperty("elretia.server");
        Result servers = send(r -> HttpClient.directGet("https://app-backend.example/api/servers", null, r));
        // loopj reports the failed name lookup of the code's own host
        assertTrue(servers.error.getMessage().contains("UnknownHostException exception: app-backend.example"));
    }

    @Test
    public void aBodyThatIsNoJsonObjectReachesOnError() throws Exception {
        // An empty relative path fetches a body that is not a JSON object, so parsing ends in
        // onError and success stays null.
        Result page = send(r -> HttpClient.get("", null, r));
        assertNull(page.success);
        assertTrue(page.error != null);
    }

    @Test
    public void removedHeadersNoLongerGoWithTheRequest() throws Exception {
        HttpClient.addHeader("Cookie", "ds_user_id=1001");
        // With the Cookie header the search answers for a session and returns no users. After
        // removeAllHeaders the same query returns one user, which proves the header no longer
        // travels with the request.
        Result session = send(r -> HttpClient.get("web/search/topsearch/?query=eren", null, r));
        assertEquals(0, session.success.getJSONArray("users").length());

        HttpClient.removeAllHeaders();
        Result anonymous = send(r -> HttpClient.get("web/search/topsearch/?query=eren", null, r));
        assertEquals(1, anonymous.success.getJSONArray("users").length());
    }
}

package com.brivenex.myike.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivenex.myike.AppTest;
import com.brivenex.myike.modules.launch.domain.Login;
import com.brivenex.myike.modules.user.domain.UserInfo;
import com.brivenex.myike.modules.user.model.UserModel;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

public class CoreTest extends AppTest {

    /**
     * Collects what one subscription delivers; done is set on both completion and error, so
     * waitFor stops either way.
     */
    static class Result<T> extends SimpleToastSubscriber<T> {
        final List<T> values = new ArrayList<>();
        Throwable error;
        boolean done;

        @Override
        public void onNext(T t) {
            values.add(t);
        }

        @Override
        public void onCompleted() {
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            // Keeps the base class behaviour, whose toast the failure test compares with the error
            // message.
            super.onError(e);
            error = e;
            done = true;
        }
    }

    @Test
    public void successDeliversThePayload() {
        Result<String> result = new Result<>();
        UserModel.getInstance().getProtocol().subscribe(result);
        waitFor(() -> result.done);
        assertNull(result.error);
        assertTrue(result.values.get(0).length() > 0);
    }

    @Test
    public void failureCodeReachesOnErrorWithTheServersMessageAsAToast() {
        Result<Login> result = new Result<>();
        UserModel.getInstance().login("13800000000", "wrong").subscribe(result);
        waitFor(() -> result.done);
        assertTrue(result.values.isEmpty());
        assertEquals("400", ((EmptyException) result.error).code);
        assertEquals(result.error.getMessage(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void successWithoutPayloadDeliversNullAndAMissingReplyIsAnError() {
        // A success reply with no data key, so the parsed payload is null.
        Response<String> empty = new Gson().fromJson("{\"code\":\"200\",\"message\":\"成功\"}",
                new TypeToken<Response<String>>() {}.getType());
        Result<String> result = new Result<>();
        // The empty helper lets this through as one null value; only a missing Response becomes an
        // error.
        Observable.just(empty).compose(RxUtils.<String>rxEmptyHelper()).compose(RxUtils.<String>rxErrorHelper())
                .compose(RxUtils.<String>rxSchedulerHelper()).subscribe(result);
        waitFor(() -> result.done);
        assertNull(result.error);
        assertEquals(1, result.values.size());
        assertNull(result.values.get(0));

        Result<String> missing = new Result<>();
        // There is no scheduler helper here, and the assertion follows at once without waiting.
        Observable.just((Response<String>) null).compose(RxUtils.<String>rxEmptyHelper())
                .compose(RxUtils.<String>rxErrorHelper()).subscribe(missing);
        assertTrue(missing.error instanceof EmptyException);
    }

    @Test
    public void tokenOutlivesTheCacheAndUserInfoIsNeverNull() {
        LocalCacheUtils cache = LocalCacheUtils.getInstance();
        // A fresh cache has no token, yet it still returns a UserInfo object.
        assertFalse(cache.isLogin());
        assertNotNull(cache.getUserInfo());
        cache.setToken("t1");
        UserInfo userInfo = new Gson().fromJson("{\"nickname\":\"小明\"}", UserInfo.class);
        cache.setUserInfo(userInfo);
        // What a new start of the app reads back: the stored preferences.
        assertEquals("t1", RuntimeEnvironment.getApplication()
                .getSharedPreferences("local_cache", Context.MODE_PRIVATE).getString("token", null));
        assertTrue(cache.isLogin());
        assertEquals("小明", cache.getUserInfo().getNickname());
        // Clearing the user info yields an empty UserInfo rather than null, so callers can call
        // its getters without a check.
        cache.setUserInfo(null);
        assertNotNull(cache.getUserInfo());
        assertNull(cache.getUserInfo().getNickname());
    }

    @Test
    public void busDeliversByClassAndStaysUsableAfterClear() {
        RxBus bus = RxBus.getDefault();
        List<String> strings = new ArrayList<>();
        List<Integer> numbers = new ArrayList<>();
        bus.addSubscription(bus.toObserverable(String.class).subscribe(strings::add));
        bus.addSubscription(bus.toObserverable(Integer.class).subscribe(numbers::add));
        bus.post("change");
        bus.post(7);
        assertEquals(Collections.singletonList("change"), strings);
        assertEquals(Collections.singletonList(7), numbers);
        // clear drops every subscription added through addSubscription, so "gone" reaches neither
        // list.
        bus.clear();
        bus.post("gone");
        assertEquals(1, strings.size());
        bus.addSubscription(bus.toObserverable(String.class).subscribe(strings::add));
        bus.post("again");
        assertEquals("again", strings.get(1));
        // The default bus is shared, so the test leaves it without its subscribers for later
        // tests.
        bus.clear();
    }
}

/*
 * Robolectric tests for HomePageSearchResultActivity, which is started with a keyWord extra. Its
 * fragment manager holds five tab fragments, each with a recipe_list RecyclerView, and the helpers
 * reach them by index 0 to 4. Rows in tabs 0, 1 and 2 open ArticleDetailsActivity,
 * PlayerPageActivity and VideoDetailsActivity. Rows in tabs 3 and 4 open
 * ConsultDoctorHomePageActivty and ListenDoctorHomePageActivty. The tests check three things:
 * exactly one tab is visible and it is the first with results, load more appends per tab, and a
 * new search replaces every list.
 */
package com.brivotix.nuanxindeng.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivotix.nuanxindeng.AppCase;
import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.academy.ArticleDetailsActivity;
import com.brivotix.nuanxindeng.activity.academy.PlayerPageActivity;
import com.brivotix.nuanxindeng.activity.academy.VideoDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchResultTest extends AppCase {

    private HomePageSearchResultActivity activity;

    @Test
    public void eachTabListsItsKindForTheKeywordAndOpensIt() {
        // The keyword 压力 matches 2 rows in tab 0, 1 in tab 1, 1 in tab 2 and none in tabs 3 and 4,
        // so tab 0 stays the one shown.
        start("压力");
        await(() -> count(0) == 2 && count(1) == 1 && count(2) == 1);
        settle();
        assertEquals(0, count(3) + count(4));
        assertShown(0);
        View article = row(0, 0);
        assertEquals("压力：五个小练习", text(article, R.id.tv_article_name));
        TextView summary = article.findViewById(R.id.tv_describe);
        assertTrue(summary.getText().toString().startsWith("关于压力的五个小练习。"));
        assertEquals(1, ((Spanned) summary.getText()).getSpans(0, summary.length(), StyleSpan.class).length);
        // Tapping the summary text, not only the row, opens the article, passing its id 7 and its
        // cover address.
        summary.performClick();
        Intent opened = opened(ArticleDetailsActivity.class);
        assertEquals(7L, opened.getLongExtra("id", 0));
        assertEquals("http://127.0.0.1/img/a7.png", opened.getStringExtra("cover"));
        row(0, 1).performClick();
        assertEquals(17L, opened(ArticleDetailsActivity.class).getLongExtra("id", 0));
        View audio = row(1, 0);
        assertEquals("职场压力自救", text(audio, R.id.tv_audio_name));
        audio.performClick();
        assertEquals(4L, opened(PlayerPageActivity.class).getLongExtra("id", 0));
        View video = row(2, 0);
        assertEquals("压力与身体", text(video, R.id.tv_video_name));
        video.performClick();
        assertEquals(5L, opened(VideoDetailsActivity.class).getLongExtra("id", 0));
    }

    @Test
    public void emptyTabsRollOnToTheFirstWithResultsAndANewKeywordRollsAgain() {
        // This name matches only one row in tab 3, so the shown tab moves past the empty tabs 0 to
        // 2.
        start("袁晓峰");
        await(() -> count(3) == 1);
        settle();
        assertShown(3);
        row(3, 0).performClick();
        assertEquals(32L, opened(ConsultDoctorHomePageActivty.class).getLongExtra("doctorId", 0));
        // A second keyword matching only tab 4 empties tab 3 and moves the shown tab on again.
        searchFor("林晓雯");
        await(() -> count(4) == 1);
        settle();
        assertEquals(0, count(3));
        assertShown(4);
        row(4, 0).performClick();
        assertEquals(1L, opened(ListenDoctorHomePageActivty.class).getLongExtra("doctorId", 0));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndANewKeywordReplacesTheLists() {
        // An empty keyword fills tabs 0 and 4 with full 20-row pages.
        start("");
        await(() -> count(0) == 20 && count(4) == 20);
        settle();
        // Even after failToLoadMore, tab 0 grows to 22. The request carries pageNumber 2 and type
        // 1, the type tab 0 sends.
        failToLoadMore(list(0));
        dragUp(0);
        await(() -> count(0) == 22);
        Map<String, String> asked = last("searchByType");
        assertEquals("2", asked.get("pageNumber"));
        assertEquals("1", asked.get("type"));
        // next(4) switches to tab 4 directly, so its list can be dragged for a second page.
        activity.next(4);
        settle();
        dragUp(4);
        await(() -> count(4) == 22);
        // The new keyword resets tab 4 from 22 rows to 0 and tab 0 to the keyword's 2 results, and
        // tab 0 is shown again.
        searchFor("压力");
        await(() -> count(0) == 2 && count(4) == 0);
        settle();
        assertEquals(1, count(1));
        assertShown(0);
        ((SearchResultFragment_4) tab(3)).onNext("{\"code\":1,\"object\":{\"experts\":null}}", "searchByType4");
        assertEquals(0, count(3));
    }

    private void searchFor(String keyWord) {
        ((EditText) activity.findViewById(R.id.ed_search)).setText(keyWord);
        activity.findViewById(R.id.bt_search).performClick();
    }

    /**
     * Each of the five tabs except shown must report isHidden, and shown must not.
     */
    private void assertShown(int shown) {
        for (int i = 0; i < 5; i++) assertEquals("tab " + i, i != shown, tab(i).isHidden());
    }

    /**
     * Drags the tab's current last row upward by 300, the gesture the paging checks use to ask for
     * the next page.
     */
    private void dragUp(int i) {
        drag(list(i), count(i) - 1, -300);
    }

    private void start(String keyWord) {
        activity = Robolectric.buildActivity(HomePageSearchResultActivity.class, new Intent().putExtra("keyWord", keyWord)).setup().get();
    }

    /**
     * Relies on getFragments listing the five tabs in index order.
     */
    private Fragment tab(int i) {
        return activity.getSupportFragmentManager().getFragments().get(i);
    }

    private RecyclerView list(int i) {
        return tab(i).getView().findViewById(R.id.recipe_list);
    }

    private int count(int i) {
        return list(i).getAdapter().getItemCount();
    }

    private View row(int i, int pos) {
        return row(list(i), pos);
    }

    /**
     * Consumes the next started intent and fails unless it targets type, so each click needs its
     * own call.
     */
    private Intent opened(Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}

/*
 * Runs one keyword search across five tabs. The keyword starts from the "keyWord" Intent extra,
 * and getKeyWord exposes it. Pressing bt_search reads the box, sets roll again, goes back to the
 * first tab and restarts all five fragments. The five fragments are fields, so setTabs and the
 * button handler act on the same instances.
 */
package com.brivotix.nuanxindeng.activity.home;

import android.os.Bundle;
import android.widget.EditText;

import com.brivotix.nuanxindeng.R;
import com.brivotix.nuanxindeng.activity.TabsActivity;

/**
 * Search results in five tabs: articles, audios, videos, experts and listeners. While roll is
 * set, a tab whose first page comes back empty moves on to the next tab.
 */
public class HomePageSearchResultActivity extends TabsActivity {

    /**
     * Public, so other classes can read or clear it; the button sets it back to true for every new
     * search.
     */
    public boolean roll = true;
    private String keyWord;
    private EditText ed_search;
    private SearchResultFragment_1 fragment_1 = new SearchResultFragment_1();
    private SearchResultFragment_2 fragment_2 = new SearchResultFragment_2();
    private SearchResultFragment_3 fragment_3 = new SearchResultFragment_3();
    private SearchResultFragment_4 fragment_4 = new SearchResultFragment_4();
    private SearchResultFragment_5 fragment_5 = new SearchResultFragment_5();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_search_result);
        // A missing extra becomes "", so neither the box nor getKeyWord ever holds null.
        keyWord = getIntent().getStringExtra("keyWord");
        if (keyWord == null) {
            keyWord = "";
        }
        ed_search = findViewById(R.id.ed_search);
        ed_search.setText(keyWord);
        findViewById(R.id.bt_search).setOnClickListener(v -> {
            // keyWord is updated before any startSeach call, so getKeyWord returns the new text
            // from this point on.
            keyWord = ed_search.getText().toString();
            roll = true;
            next(0);
            fragment_1.startSeach();
            fragment_2.startSeach();
            fragment_3.startSeach();
            fragment_4.startSeach();
            fragment_5.startSeach();
        });
        // Must follow setContentView, because setTabs looks up tab_layout and container in that
        // layout.
        setTabs(new String[]{"文章", "音频", "视频", "专家", "倾听"}, fragment_1, fragment_2, fragment_3, fragment_4, fragment_5);
    }

    public String getKeyWord() {
        return keyWord;
    }
}

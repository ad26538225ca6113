/*
 * Holds a search query and an expanded flag as BehaviorSubjects and filters collections against
 * the query. Bound SearchViews push each text change into the query, and filterStream and
 * filterCollection re-run the filter whenever the query or the source changes. Collapsing saves
 * and clears the query; expanding restores it.
 */
package com.daldalix.support;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class SearchFilter {

    private final BehaviorSubject<String> query;
    private final BehaviorSubject<Boolean> expanded;
    private volatile String lastQuery;

    public SearchFilter(SearchView pInitialView) {
        expanded = BehaviorSubject.createDefault(false);
        lastQuery = pInitialView.getQuery().toString();
        query = RxUtils.behaviorSubjectOf(lastQuery);

        bindView(pInitialView);
    }

    /**
     * An empty or null query returns a copy of the whole collection. Otherwise the query is
     * trimmed and lowercased and matched as a substring of each item's lowercased text, so " Lamp
     * " matches "Desk lamp". Items with null text are left out, and items whose mapping throws are
     * logged and skipped.
     */
    private <T> List<T> filter(Collection<T> pList, Function<T, String> pMap, String pQuery) {
        if(TextUtils.isEmpty(pQuery)) {
            return new ArrayList<>(pList);
        }
        else {
            // A non-empty query forces the expanded flag to true, even when it came from a bound
            // view rather than toggleExpanded.
            if(!expanded.getValue()) {
                expanded.onNext(true);
            }
            final String query = pQuery.trim().toLowerCase();

            List<T> result = new LinkedList<>();
            for(T t : pList) {
                try {
                    String data = pMap.apply(t);
                    if(data != null) {
                        if(data.toLowerCase().contains(query)) {
                            result.add(t);
                        }
                    }
                }
                catch(Exception e) {
                    timber.log.Timber.e(e, "Exception while applying filter.");
                }
            }
            return result;
        }
    }

    private void setExpanded(boolean pExpanded) {
        // Setting the current value again does nothing, so lastQuery is overwritten only on a real
        // collapse.
        boolean wasExpanded = expanded.getValue();
        if(wasExpanded == pExpanded) {
            return;
        }

        expanded.onNext(pExpanded);
        if(wasExpanded) {
            lastQuery = query.getValue();
            query.onNext("");
        }
        else {
            query.onNext(lastQuery);
        }
    }

    public <T, C extends Collection<T>> Observable<List<T>> filterStream(Observable<C> pSource,
                                                                 Function<T, String> pMap) {
        // combineLatest waits for both inputs. The query subject always holds a value, so the
        // first list arrives with the first source emission.
        return Observable.combineLatest(pSource, query, (source, querystring) -> filter(source, pMap, querystring));
    }

    public <T, C extends Collection<T>> Observable<List<T>> filterCollection(C pSource,
                                                                     Function<T, String> pMap) {
        // The same collection is filtered again on each query change, so changes made to it show
        // up only at the next query.
        return query.map((querystring) -> filter(pSource, pMap, querystring));
    }

    public Observable<Boolean> getExpanded() {
        return expanded;
    }

    public Observable<String> getQuery() {
        return query;
    }

    public void bindView(SearchView pView) {
        pView.setIconifiedByDefault(false);
        pView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView itself.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if(s != null) {
                    query.onNext(s);
                }
                return false;
            }
        });
    }

    public void toggleExpanded() {
        setExpanded(!expanded.getValue());
    }
}

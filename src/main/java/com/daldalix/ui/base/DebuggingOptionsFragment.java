/*
 * Full-screen fragment that shows the debugging options layout bound to an injected
 * DebugViewModel. It hands both to BaseFragment's ViewDelegate, so inflation, binding and disposal
 * follow the base class.
 */
package com.daldalix.ui.base;

import androidx.annotation.Nullable;

import com.daldalix.resources.R;
import com.daldalix.ui.screen.BaseScreen;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;

@EFragment
public class DebuggingOptionsFragment extends FullScreenFragment<BaseScreen> {
    
    @Bean
    DebugViewModel presenter;
    
    @Nullable
    @Override
    protected ViewDelegate createViewDelegate() {
        return new ViewDelegate(
            R.layout.fragment_debugging_options, presenter
        );
    }
}

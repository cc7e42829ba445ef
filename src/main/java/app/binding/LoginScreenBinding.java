/*
 * Binds a login screen whose RelativeLayout root holds a header area and a footer area. The header
 * area includes a logo header. The footer area includes a code input, a support panel and a
 * resend-code layout. mapBindings fills 13 slots, and the constructor passes views and child
 * bindings to ScreenBindingBase, registers the four children and invalidates. executeBindings(),
 * hasPendingBindings() and invalidateAll() all visit the children in one fixed order: header,
 * content, support, footer.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import resources.R;

public class LoginScreenBinding extends ScreenBindingBase  {

    
    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, ...) puts app_logo_header inside headerLayout (slot 1) and stores its
        // binding in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1
            , new String[] {"app_logo_header"}
            , new int[] {3}
            , new int[] {R.layout.app_logo_header});
        // The three layouts included in footerLayout (slot 2) go to slots 4, 5 and 6 in that
        // order. So content is slot 4, support is slot 5 and footer is slot 6.
        sIncludes.setIncludes(2
            , new String[] {"twofa_code", "twofa_support", "twofa_resend_code"}
            , new int[] {4, 5, 6}
            , new int[] {R.layout.twofa_code, R.layout.twofa_support, R.layout.twofa_resend_code});
        // Views with IDs take slots 7 to 12, after the include slots, for 13 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressContainer, 7);
        sViewsWithIds.put(R.id.hintLabel, 8);
        sViewsWithIds.put(R.id.subtitle, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.actionLabel, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout headerLayout;
    private final android.widget.LinearLayout footerLayout;

    /**
     * All bits set, so the screen counts as pending until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;

    public LoginScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LoginScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are declared. The argument order is ScreenBindingBase's: footer (slot
        // 6) comes before support (slot 5), which is passed eighth.
        super(bindingComponent, root, 4
            , (LogoHeaderBindingBase) bindings[3]
            , (CodeInputBinding) bindings[4]
            , (ResendCodeBinding) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (SupportInfoBinding) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Registers each included binding as a child. All four are registered before invalidateAll() runs.
        setContainedBinding(this.header);
        setContainedBinding(this.content);
        setContainedBinding(this.footer);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        // The header and footer containers keep their own fields, and their mapBindings tags are
        // cleared.
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        setContainedBinding(this.support);

        setRootTag(root);
        // Must come last because invalidateAll() calls into every included binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding's flag is cleared before the children are bound. Each child then runs its
        // own pending bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(header);
        androidx.databinding.ViewDataBinding.executeBindingsOn(content);
        androidx.databinding.ViewDataBinding.executeBindingsOn(support);
        androidx.databinding.ViewDataBinding.executeBindingsOn(footer);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first child that reports work, so a dirty header skips the other
        // three checks.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (support.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With 4 local fields, the bits 0x1 to 0x8 are left for them, and the invalidate
            // marker is 1 << 4 = 0x10.
            mDirtyFlags = 0x10L;
        }
        // Every included binding is invalidated as well, before requestRebind().
        header.invalidateAll();
        content.invalidateAll();
        support.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    
}

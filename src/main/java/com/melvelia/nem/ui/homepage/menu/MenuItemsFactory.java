/*
 * Builds the fixed menu array on each call. It reads the isTablet resource, then creates nine
 * items through MenuItemBuilder, each with a -1 right icon. Each command does one of three things:
 * it replaces the home content with a new fragment, opens a URL taken from StaticDataProvider, or
 * logs out. The array order is both the display order and the position that MenuController
 * resolves taps with. MenuController's link detection also depends on the icons chosen here.
 */
package com.melvelia.nem.ui.homepage.menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.about.AboutFragment;
import com.melvelia.nem.ui.about.LegalInformationFragment;
import com.melvelia.nem.ui.common.AbsActivity;
import com.melvelia.nem.ui.contactus.ContactUsFragment;
import com.melvelia.nem.ui.myaccount.MyAccountFragment;
import com.melvelia.nem.ui.productlist.ProductListFragment;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;

class MenuItemsFactory {

    /**
     * Throws even when reached through reflection; the class offers only static methods.
     */
    private MenuItemsFactory() {
        throw new AssertionError("No instance allowed");
    }

    static MenuItem[] createMenuItems(AbsActivity absActivity) {

        // Read once and passed to every builder, so all labels come from the same phone or tablet
        // variant.
        boolean isTablet = absActivity.getResources().getBoolean(R.bool.isTablet);

        // Index 0 is the product list, which the adapter highlights by default. Logout is last, at
        // index 8.
        return new MenuItem[]{
                createProductListItem(absActivity, isTablet),
                createAccountItem(absActivity, isTablet),
                createOffersItem(absActivity, isTablet),
                createContactUsItem(absActivity, isTablet),
                createInformationsAssistanceItem(absActivity, isTablet),
                createServiceStatusItem(absActivity, isTablet),
                createAprosItem(absActivity, isTablet),
                createLegalInformationItem(absActivity, isTablet),
                createLogoutItem(isTablet, absActivity)
        };
    }

    /**
     * Uses the same label on phones and tablets.
     */
    private static MenuItem createContactUsItem(FragmentActivity activity, boolean isTablet) {
        return new MenuItemBuilder(
                R.drawable.ic_menu_contact_us_black_24dp, isTablet, -1)
                .setTextResId(R.string.menu_contact_us, R.string.menu_contact_us)
                .setMenuCommand(
                        new OpenFragmentCommand(activity) {
                            @Override
                            Fragment createFragment() {
                                return ContactUsFragment.Companion.newInstance(true);
                            }
                        }
                )
                .createMenuItem();
    }

    /**
     * The ic_menu_offer icon is listed in MenuController.isOpenLinkMenu, so tapping this item
     * keeps the current highlight.
     */
    private static MenuItem createOffersItem(FragmentActivity activity, boolean isTablet) {
        return new MenuItemBuilder(
                R.drawable.ic_menu_offer, isTablet, -1)
                .setTextResId(R.string.menu_offers, R.string.menu_offers_full)
                .setMenuCommand(
                        new OpenWebBrowseCommand(activity) {
                            @Override
                            String createUrl() {
                                // The URL is read when the item is tapped, not when the menu is
                                // built, because createUrl runs inside onMenuItemClicked.
                                return StaticDataProvider.Companion.getInstance(activity).getOfferUrl();
                            }
                        }
                )
                .createMenuItem();
    }

    /**
     * The phone and tablet labels differ here, menu_account versus menu_account_full.
     */
    private static MenuItem createAccountItem(FragmentActivity activity, boolean isTablet) {
        return new MenuItemBuilder(
                R.drawable.ic_menu_account, isTablet, -1)
                .setTextResId(R.string.menu_account, R.string.menu_account_full)
                .setMenuCommand(
                        new OpenFragmentCommand(activity) {
                            @Override
                            Fragment createFragment() {
                                return MyAccountFragment.newInstance();
                            }
                        }
                )
                .createMenuItem();
    }

    /**
     * createFragment runs on every tap, so each tap shows a new fragment instance.
     */
    private static MenuItem createProductListItem(FragmentActivity activity, boolean isTablet) {
        return new MenuItemBuilder(
                R.drawable.ic_menu_products, isTablet, -1)
                .setTextResId(R.string.menu_products, R.string.menu_products_full)
                .setMenuCommand(
                        new OpenFragmentCommand(activity) {
                            @Override
                            Fragment createFragment() {
                                return ProductListFragment.newInstance();
                            }
                        }
                )
                .createMenuItem();
    }

    /**
     * This icon must stay ic_menu_help_outline_black_24dp, because MenuController treats that icon
     * as a link item.
     */
    private static MenuItem createInformationsAssistanceItem(FragmentActivity activity, boolean isTablet) {
        return new MenuItemBuilder(
                R.drawable.ic_menu_help_outline_black_24dp, isTablet, -1)
                .setTextResId(R.string.COMMON_information_and_assistance,
                        R.string.COMMON_information_and_assistance)
                .setMenuCommand(
                        new OpenWebBrowseCommand(activity) {
                            @Override
                            String createUrl() {
                                return StaticDataProvider.Companion.getInstance(activity).getAssistanceUrl();
                            }
                        }
                )
                .createMenuItem();
    }

    /**
     * Same rule as above: ic_menu_etats_services marks this item as a link for the highlight
     * logic.
     */
    private static MenuItem createServiceStatusItem(FragmentActivity activity, boolean isTablet) {
        return new MenuItemBuilder(
                R.drawable.ic_menu_etats_services, isTablet, -1)
                .setTextResId(R.string.menu_service_status, R.string.menu_service_status)
                .setMenuCommand(
                        new OpenWebBrowseCommand(activity) {
                            @Override
                            String createUrl() {
                                return StaticDataProvider.Companion.getInstance(activity).getServiceStatusUrl();
                            }
                        }
                )
                .createMenuItem();
    }

    /**
     * Opens the about screen as a new AboutFragment, with the same label on both form factors.
     */
    private static MenuItem createAprosItem(FragmentActivity activity, boolean isTablet) {
        return new MenuItemBuilder(
                R.drawable.ic_menu_info_black_24dp, isTablet, -1)
                .setTextResId(R.string.menu_about, R.string.menu_about)
                .setMenuCommand(
                        new OpenFragmentCommand(activity) {
                            @Override
                            Fragment createFragment() {
                                return AboutFragment.newInstance();
                            }
                        }
                )
                .createMenuItem();
    }

    /**
     * Opens a new LegalInformationFragment, with the same label on both form factors.
     */
    private static MenuItem createLegalInformationItem(FragmentActivity activity, boolean isTablet) {
        return new MenuItemBuilder(
                R.drawable.infos_legales, isTablet, -1)
                .setTextResId(R.string.legal_information_title, R.string.legal_information_title)
                .setMenuCommand(
                        new OpenFragmentCommand(activity) {
                            @Override
                            Fragment createFragment() {
                                return LegalInformationFragment.newInstance();
                            }
                        }
                )
                .createMenuItem();
    }

    /**
     * Takes an AbsActivity rather than a FragmentActivity, because LogoutCommand needs one for its
     * use case handler and cache. Its parameter order is the reverse of the other creators.
     */
    private static MenuItem createLogoutItem(boolean isTablet, AbsActivity absActivity) {
        return new MenuItemBuilder(
                R.drawable.ic_menu_logout_black_24dp, isTablet, -1)
                .setTextResId(R.string.menu_deconnect, R.string.menu_deconnect)
                .setMenuCommand(new LogoutCommand(absActivity))
                .createMenuItem();
    }
}

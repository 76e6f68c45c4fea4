/*
 * Writes a login response into local storage: session fields go to the AuthRepository singleton
 * through saveToken, then the user's product list goes to the injected ProductsCache through
 * saveProducts, which also stamps the save time. Session fields are written only when the response
 * carries them. The remember flag is written on every save, and the fingerprint names are checked
 * last, once the other session fields are stored.
 */
package com.melvelia.nem.ui.login;

import android.text.TextUtils;

import com.melvelia.nem.network.http.AuthRepository;
import com.melvelia.nem.ui.login.domain.LoginCache;
import com.melvelia.nem.ui.login.domain.data.LoginResponse;
import com.melvelia.nem.ui.login.domain.data.Product;
import com.melvelia.nem.ui.login.domain.data.Products;
import com.melvelia.nem.ui.productlist.domain.ProductsCache;

import java.util.Date;
import java.util.List;

public class LoginSerialisationCache implements LoginCache {

  private ProductsCache productsCache;

  public LoginSerialisationCache(ProductsCache productsCache){
    this.productsCache = productsCache;
  }

  @Override
  public void saveLoginResponse(LoginResponse loginResponse, boolean remember){
    // A null response writes nothing, not even the remember flag.
    if(loginResponse == null)
      return;

    // Session data is written first. Products are saved only when both the user and the product
    // list are present, so an empty list still overwrites the cache while a missing one does not.
    saveToken(loginResponse, remember);
    if(loginResponse.getUser()!=null && loginResponse.getUser().getProducts()!=null)
      saveProducts(loginResponse.getUser().getProducts());
  }

  @Override
  public void saveProducts(List<Product> products) {
    Products productsCache = new Products(products);
    this.productsCache.saveProducts(productsCache);
    // Records when the list was saved, as milliseconds since the epoch read from the current
    // clock.
    AuthRepository.getInstance().setLastSavedProductList(new Date().getTime());
  }

  private void saveToken(LoginResponse loginResponse, boolean remember){
    AuthRepository authRepository = AuthRepository.getInstance();
    // TextUtils.isEmpty is true for both null and an empty string, so either case skips the write
    // and leaves any stored token in place.
    if(!TextUtils.isEmpty(loginResponse.getToken()))
      authRepository.saveToken(loginResponse.getToken());

    if(loginResponse.getUser()!=null && !TextUtils.isEmpty(loginResponse.getUser().getId()))
      authRepository.saveUserId(loginResponse.getUser().getId());

    if(loginResponse.getUser()!=null && !TextUtils.isEmpty(loginResponse.getUser().getLogin()))
      authRepository.saveLogin(loginResponse.getUser().getLogin());

    if(isContainIdentity(loginResponse))
      authRepository.saveUserIdentity(loginResponse.getUser().getIdentity());

    if(isContainTutorialInfo(loginResponse))
      authRepository.saveTutorialInfo(loginResponse.getUser().getTutorial());

    if (loginResponse.getUser() != null && !TextUtils.isEmpty(loginResponse.getUser().getCustomerType()))
      authRepository.saveCustomerType(loginResponse.getUser().getCustomerType());

    if(loginResponse.getUser()!=null) {
      // Both flags are overwritten on every login that has a user; the second is true only when
      // the active internet offers list has at least one entry.
      authRepository.setHasActiveProductISP(loginResponse.getUser().isHasActiveProductISP());
      authRepository.setHasActiveInternetOffer(!loginResponse.getUser().getActiveInternetOffers().isEmpty());
    }

    // Unlike the fields above, this flag is always written, so logging in without remember clears
    // an earlier keep-logged-in choice.
    if(remember)
      authRepository.setKeepUserLoggedIn();
    else
      authRepository.removeKeepUserLoggedIn();

    saveFingerPrintuserInfosIfNeed(loginResponse);
  }

  private void saveFingerPrintuserInfosIfNeed(LoginResponse loginResponse) {
    // Fingerprint names are stored once only: fingerprint is on, the response has an identity,
    // this login equals the first user, and nothing is stored yet.
    if(AuthRepository.getInstance().isUsingFingerPrint()
        && isContainIdentity(loginResponse)
        && AuthRepository.getInstance().getFirstUser().equals(loginResponse.getUser().getLogin())
        && AuthRepository.getInstance().getFingerprintUserInfos() == null)
      AuthRepository.getInstance().saveFingerPrintUserInfos(loginResponse.getUser().getIdentity().getFirstName(),
          loginResponse.getUser().getIdentity().getLastName(),loginResponse.getUser().getId());
  }

  private static boolean isContainIdentity(LoginResponse loginResponse){
    return loginResponse.getUser()!=null && loginResponse.getUser().getIdentity()!=null;
  }

  private static boolean isContainTutorialInfo(LoginResponse loginResponse){
    return loginResponse.getUser()!=null && loginResponse.getUser().getTutorial()!=null;
  }
}

/*
 * Contract for storing a login response together with a remember flag, and for storing a product
 * list on its own.
 */
package com.melvelia.nem.ui.login.domain;

import com.melvelia.nem.ui.login.domain.data.LoginResponse;
import com.melvelia.nem.ui.login.domain.data.Product;

import java.util.List;

public interface LoginCache {

  void saveLoginResponse(LoginResponse loginResponse, boolean remember);
  void saveProducts(List<Product> products);

}

package com.melvelia.nem.ui.splash

interface SplashContract {

    interface View {
        //After checkStaticData if user is not kept logged in
        fun navigateToLoginScreen()

        //After checkStaticData if user is kept logged in
        fun navigateToHomeScreen()

        /**
         * This is not one of the two checkStaticData outcomes. The splash activity finishes after
         * starting the update screen.
         */
        fun navigateToUpdateScreen()

    }

    interface Presenter {
        /*checkStaticData (every run in activity creation)
         *1) Clears stored auth data if user is not kept logged in
         *2) Loads and saves static data, then navigates to home or login
         */
        fun checkStaticData()
    }
}

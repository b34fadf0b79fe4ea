/*
 * Adds no members to RelaViewModel; HomeFragment uses it only as its view model type.
 */
package com.galtetro.poetry.module.tab.home.viewmodel

import com.galtetro.baselogic.viewmodel.RelaViewModel

class HomeViewModel : RelaViewModel() {
}

/*
 * A LinearLayout subclass with no added behaviour; @JvmOverloads generates the constructors used
 * by XML inflation.
 */
package com.galtetro.poetry.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class RelaMagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs)

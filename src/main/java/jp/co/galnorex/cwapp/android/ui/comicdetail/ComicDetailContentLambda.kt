package jp.co.galnorex.cwapp.android.ui.comicdetail

package jp.co.galnorex.cwapp.model.ext

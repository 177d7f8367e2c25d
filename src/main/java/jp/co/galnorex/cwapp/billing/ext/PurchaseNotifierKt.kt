package jp.co.galnorex.cwapp.billing.ext

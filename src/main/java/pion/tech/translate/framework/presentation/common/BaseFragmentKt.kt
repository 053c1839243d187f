package pion.tech.translate.framework.presentation.common

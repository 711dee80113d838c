<?xml version="1.0" encoding="UTF-8"?>
<theme id="t1" label="${settings.themeLabel}">
<#list colorVars as colorVar>
   <variable name="${colorVar.variableName}" value="${(colorVar.color.CSSString)!}"/>
</#list>
</theme>

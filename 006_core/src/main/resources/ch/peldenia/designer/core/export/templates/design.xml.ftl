<?xml version="1.0" encoding="UTF-8"?>
<design name="${settings.name}" version="${settings.versionString}">
   <theme id="t1" label="${settings.themeLabel}" file="themes/t1/theme.xml" preview="themes/t1/preview.png"/>
   <layouts>
      <layout file="layouts/global.css.ftl"/>
      <layout file="layouts/lcenter.css.ftl"/>
      <layout file="layouts/rcenter.css.ftl"/>
      <layout file="layouts/center.css.ftl"/>
      <layout file="layouts/full.css.ftl"/>
      <layout file="layouts/print.css.ftl" media="print"/>
   </layouts>
   <images>
<#list images as image>
      <image name="${image.variableName}" id="${image.imageId.asString()}" html="${image.getHTML()}" showInDesignDialog="${image.getShowInDesignDialog()}"<#if image.size??> width="${image.size.prefSize.width}" height="${image.size.prefSize.height}" maxWidth="${image.size.maxSize.width}" maxHeight="${image.size.maxSize.height}"</#if>/>
</#list>
   </images>
<#if sidePic?? && sidePic.size??>
   <sidePic width="${sidePic.size.prefSize.width}" height="${sidePic.size.prefSize.height}"/>
</#if>
</design>
